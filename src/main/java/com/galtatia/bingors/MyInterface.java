package com.galtatia.bingors;

/**
 * Holds one DialogReturn callback; setListener replaces the previous one, and getListener returns
 * null until set.
 */
public class MyInterface
{
    DialogReturn dialogReturn;

    //Establecemos listener
    public void setListener(DialogReturn _listener){
        this.dialogReturn = _listener;
    }

    //Obtenemos listener
    public DialogReturn getListener(){
        return this.dialogReturn;
    }

    //Definimos interfaz y nombre de método
    public interface DialogReturn{
        void onDialogCompleted(int opcion, String llaves, String sAccion);
    }
}
