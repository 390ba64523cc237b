// Stand-in for PolyScope's URCap API: a text on a driver's installation screen.
package com.ur.urcap.api.contribution.driver.general.userinput;

import javax.swing.Icon;

public interface TextComponent {

    void setText(String text);

    void setIcon(Icon icon);
}
