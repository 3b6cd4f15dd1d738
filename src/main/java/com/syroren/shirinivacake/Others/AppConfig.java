/*
 * Public mutable integer flags, one for each screen, valued 10, 11 and 12.
 */
package com.syroren.shirinivacake.Others;

public class AppConfig {
    // app flag
    public static int home_activity_falg = 10;
    public static int settings_activity_flag = 11;
    public static int faves_activity_flag = 12;
}
