/*
 * Wraps java.math.BigDecimal as a Kotlin Number and Comparable. Each method forwards to the held
 * value, and arithmetic results come back in new wrappers, so the receiver never changes.
 */
package beltedor.bigdecimal

import beltedor.biginteger.BigInteger

class BigDecimal(val value: java.math.BigDecimal) : Number(), Comparable<BigDecimal> {

    constructor(value: String) : this(java.math.BigDecimal(value))
    constructor(value: BigInteger) : this(java.math.BigDecimal(value.value))

    companion object {
        val ZERO = BigDecimal(java.math.BigDecimal.ZERO)
        val ONE = BigDecimal(java.math.BigDecimal.ONE)
        val TEN = BigDecimal(java.math.BigDecimal.TEN)

        // The result has scale 0, so valueOf(2) equals BigDecimal("2") but not BigDecimal("2.0").
        fun valueOf(value: Long): BigDecimal {
            val decimal = java.math.BigDecimal.valueOf(value)
            return BigDecimal(decimal)
        }
    }

    fun add(value: BigDecimal): BigDecimal {
        val javaValue = this.value.add(value.value)
        return BigDecimal(javaValue)
    }

    fun subtract(value: BigDecimal): BigDecimal {
        val javaValue = this.value.subtract(value.value)
        return BigDecimal(javaValue)
    }

    fun multiply(value: BigDecimal): BigDecimal {
        val javaValue = this.value.multiply(value.value)
        return BigDecimal(javaValue)
    }

    /**
     * With no rounding context the quotient must be exact: 1 divided by 4 gives 0.25, but 1
     * divided by 3 throws ArithmeticException, and so does a zero divisor.
     */
    fun divide(value: BigDecimal): BigDecimal {
        val javaValue = this.value.divide(value.value)
        return BigDecimal(javaValue)
    }

    fun remainder(value: BigDecimal): BigDecimal {
        val javaValue = this.value.remainder(value.value)
        return BigDecimal(javaValue)
    }

    fun signum(): Int {
        return value.signum()
    }

    override fun toString(): String {
        return value.toString()
    }

    /**
     * Throws ArithmeticException when the fraction is nonzero or the value is outside -128..127,
     * whereas toByte truncates and keeps the low byte, turning 300.7 into 44.
     */
    fun byteValueExact(): Byte {
        return value.byteValueExact()
    }

    override fun toByte(): Byte {
        return value.toByte()
    }

    override fun toChar(): Char {
        return value.toChar()
    }

    override fun toDouble(): Double {
        return value.toDouble()
    }

    override fun toFloat(): Float {
        return value.toFloat()
    }

    override fun toInt(): Int {
        return value.toInt()
    }

    override fun toLong(): Long {
        return value.toLong()
    }

    override fun toShort(): Short {
        return value.toShort()
    }

    /**
     * Equality includes scale, so 2.0 and 2.00 are unequal here even though compareTo returns 0
     * for them.
     */
    override fun equals(other: Any?): Boolean {
        return (other is BigDecimal) && (value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun compareTo(other: BigDecimal): Int {
        return value.compareTo(other.value)
    }
}
