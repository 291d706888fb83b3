/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.galtatia.bingors;

public class DataBindingTriggerClass {
}
