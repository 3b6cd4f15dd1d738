/*
 * Callback with one method that asks its implementer to exit.
 */
package com.syroren.shirinivacake.interfaces;

public interface ExitApp {

    void exit();
}
