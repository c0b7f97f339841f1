/*
 * Stand-in for the Sunmi device scanner SDK (not served): the codes of the last scan.
 */
package com.sunmi.scan;

import java.util.ArrayList;

public class SymbolSet extends ArrayList<Symbol> {
}
