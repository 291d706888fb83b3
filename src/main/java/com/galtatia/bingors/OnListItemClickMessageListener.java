package com.galtatia.bingors;

/**
 * Callback for a tap on a list item, carrying a String message.
 */
public interface OnListItemClickMessageListener
{
    //Interfaz de CallBack para activity
    void onItemClicked(String message);
}
