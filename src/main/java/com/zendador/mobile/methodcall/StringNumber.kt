/*
 * Every accessor re-trims and reparses the text instead of caching a value, and fractional forms
 * go through Double. The whole-number accessors first try an exact integer parse.
 */
package com.zendador.mobile.methodcall

/**
 * A call argument that came as text (or a boolean) read as a number: parsed when a value is asked
 * for, so text that is no number throws NumberFormatException and the reader falls back to its
 * default.
 */
class StringNumber(val value: String) : Number() {
    private fun parsed(): Double = value.trim().toDouble()

    /**
     * Narrowing goes through Int, so 300 becomes 44 as a Byte.
     */
    override fun toByte(): Byte = parsed().toInt().toByte()
    override fun toChar(): Char = parsed().toInt().toChar()
    override fun toDouble(): Double = parsed()
    override fun toFloat(): Float = parsed().toFloat()
    /**
     * "12" parses directly to 12; "3.7" fails the integer parse, goes through Double and truncates
     * to 3.
     */
    override fun toInt(): Int = value.trim().toIntOrNull() ?: parsed().toInt()
    /**
     * The Long parse keeps large whole values exact that Double would round, e.g.
     * 9007199254740993.
     */
    override fun toLong(): Long = value.trim().toLongOrNull() ?: parsed().toLong()
    /**
     * Built on toInt, so "3.7" also gives 3 here.
     */
    override fun toShort(): Short = toInt().toShort()
    override fun toString(): String = value
}
