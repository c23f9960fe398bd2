/*
 * Wraps java.math.BigInteger as a Kotlin Number and Comparable. It forwards each arithmetic,
 * bitwise, shift and conversion call to the held value and returns a new wrapper, so instances act
 * as immutable values. It can be built from a sign plus big-endian magnitude bytes, from decimal
 * text, or from text in a chosen radix.
 */
package beltedor.biginteger

class BigInteger(val value: java.math.BigInteger) : Number(), Comparable<BigInteger> {

    /**
     * signum must be -1, 0 or 1 and the magnitude is big-endian, so (1, [0x01, 0x00]) gives 256; a
     * zero signum with nonzero bytes throws NumberFormatException.
     */
    constructor(signum: Int, magnitude: ByteArray) : this(java.math.BigInteger(signum, magnitude))
    constructor(value: String) : this(java.math.BigInteger(value))
    /**
     * Parses digits in the given radix, so ("ff", 16) yields 255.
     */
    constructor(value: String, radix: Int) : this(java.math.BigInteger(value, radix))

    companion object {
        val ZERO = BigInteger(java.math.BigInteger.ZERO)
        val ONE = BigInteger(java.math.BigInteger.ONE)
        val TEN = BigInteger(java.math.BigInteger.TEN)

        fun valueOf(value: Long): BigInteger {
            val integer = java.math.BigInteger.valueOf(value)
            return BigInteger(integer)
        }
    }

    fun add(value: BigInteger): BigInteger {
        val javaValue = this.value.add(value.value)
        return BigInteger(javaValue)
    }

    fun subtract(value: BigInteger): BigInteger {
        val javaValue = this.value.subtract(value.value)
        return BigInteger(javaValue)
    }

    fun multiply(value: BigInteger): BigInteger {
        val javaValue = this.value.multiply(value.value)
        return BigInteger(javaValue)
    }

    /**
     * Truncates toward zero, so -7 divided by 3 gives -2; a zero divisor throws
     * ArithmeticException.
     */
    fun divide(value: BigInteger): BigInteger {
        val javaValue = this.value.divide(value.value)
        return BigInteger(javaValue)
    }

    /**
     * The modulus must be positive and the result is never negative, so -7 mod 3 is 2, while
     * remainder keeps the dividend's sign and gives -1.
     */
    fun mod(m: BigInteger): BigInteger {
        val javaValue = value.mod(m.value)
        return BigInteger(javaValue)
    }

    fun remainder(value: BigInteger): BigInteger {
        val javaValue = this.value.remainder(value.value)
        return BigInteger(javaValue)
    }

    fun xor(value: BigInteger): BigInteger {
        val javaValue = this.value.xor(value.value)
        return BigInteger(javaValue)
    }

    fun and(value: BigInteger): BigInteger {
        val javaValue = this.value.and(value.value)
        return BigInteger(javaValue)
    }

    fun shiftLeft(n: Int): BigInteger {
        val javaValue = value.shiftLeft(n)
        return BigInteger(javaValue)
    }

    /**
     * The shift is arithmetic and rounds toward negative infinity, so -5 shifted right by 1 is -3.
     */
    fun shiftRight(n: Int): BigInteger {
        val javaValue = value.shiftRight(n)
        return BigInteger(javaValue)
    }

    fun signum(): Int {
        return value.signum()
    }

    override fun toString(): String {
        return value.toString()
    }

    fun toString(radix: Int): String {
        return value.toString(radix)
    }
    /**
     * Returns minimal big-endian two's-complement bytes with a sign bit, so 128 becomes [0x00,
     * 0x80], unlike the magnitude form that the signum constructor reads.
     */
    fun toByteArray(): ByteArray {
        return value.toByteArray()
    }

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

    override fun equals(other: Any?): Boolean {
        return (other is BigInteger) && (value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun compareTo(other: BigInteger): Int {
        return value.compareTo(other.value)
    }
}
