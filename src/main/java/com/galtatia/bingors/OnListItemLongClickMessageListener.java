package com.galtatia.bingors;

/**
 * Callback for a long press on a list item, carrying a String message.
 */
public interface OnListItemLongClickMessageListener
{
    //Interfaz de CallBack para activity
    void onItemLongClicked(String message);
}
