/*
 * Callbacks that take a Content, one for a click and one for a favourite update.
 */
package com.syroren.shirinivacake.interfaces;

import com.syroren.shirinivacake.Entities.Content;

public interface OnClickContentsHome {


    void onClickContent(Content content);

    void updateFaveValue(Content content);
}
