// Stand-in for PolyScope: the language PolyScope is set to.
package com.ur.lang.resources;

import java.util.Locale;

public interface LocaleProvider {

    Locale getLocale();
}
