package kshark;

/**
 * What an HprofOpener opens.
 */
public class OooOOOO {
}
