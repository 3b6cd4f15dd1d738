/*
 * Callback that passes one boolean flag to its implementer.
 */
package com.syroren.shirinivacake.interfaces;

public interface IFalgBanner {
    void onSetFlag(boolean flag);
}
