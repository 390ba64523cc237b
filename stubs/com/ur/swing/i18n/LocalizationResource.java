// Stand-in for PolyScope: a resource of translated texts.
package com.ur.swing.i18n;

public interface LocalizationResource {
}
