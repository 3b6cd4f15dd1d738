/*
 * Callbacks for a chosen font size string or a chosen Font.
 */
package com.syroren.shirinivacake.interfaces;

import com.syroren.shirinivacake.Entities.Font;

public interface OnClickFontSettings {

    void onClickFontSize(String fontSize);

    void onClickFontType(Font font);
}
