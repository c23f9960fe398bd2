/*
 * Checks the integer type: parsing text in several bases, sign plus magnitude bytes, arithmetic,
 * bitwise operations, conversions and equality. The division tests set the sign rules: divide and
 * remainder round toward zero, while mod needs a positive modulus and never returns a negative
 * result. Bit operations act on negatives as two's complement, and a right shift keeps the sign.
 * toByteArray gives the shortest two's complement bytes.
 */
package beltedor.biginteger

import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse

class BigIntegerTest {

    private fun big(value: Long) = BigInteger.valueOf(value)

    @Test
    fun creates() {
        assertEquals("-255", BigInteger("-255").toString(10))
        assertEquals("255", BigInteger("ff", 16).toString(10))
        assertEquals("5", BigInteger("101", 2).toString(10))
        // The magnitude bytes {1, 0} are big-endian, so they make 256, and signum -1 negates it.
        assertEquals("-256", BigInteger(-1, byteArrayOf(1, 0)).toString(10))
        assertEquals("42", big(42).toString(10))
        assertEquals("0 1 10", listOf(BigInteger.ZERO, BigInteger.ONE, BigInteger.TEN).joinToString(" ") { it.toString(10) })
    }

    @Test
    fun arithmetic() {
        val a = BigInteger("100000000000000000000")
        assertEquals(BigInteger("100000000000000000007"), a.add(big(7)))
        assertEquals(BigInteger("99999999999999999993"), a.subtract(big(7)))
        assertEquals(BigInteger("700000000000000000000"), a.multiply(big(7)))
        // divide cuts off the fraction: 10^20 = 7 × 14285714285714285714 + 2.
        assertEquals(BigInteger("14285714285714285714"), a.divide(big(7)))
        assertEquals(big(2), a.mod(big(7)))
        assertEquals(big(2), a.remainder(big(7)))
    }

    @Test
    fun bitOperations() {
        // 12 is 1100 and 10 is 1010, so xor gives 0110 = 6 and and gives 1000 = 8.
        assertEquals(big(6), big(12).xor(big(10)))
        assertEquals(big(8), big(12).and(big(10)))
        assertEquals(big(48), big(12).shiftLeft(2))
        assertEquals(big(3), big(12).shiftRight(2))
    }

    @Test
    fun textAndBytes() {
        assertEquals("-ff", big(-255).toString(16))
        assertEquals("-255", "${big(-255)}")
        // 128 needs a leading zero byte so its top bit does not read as a sign, while -128 fits in
        // the single byte 0x80.
        assertContentEquals(byteArrayOf(0, -128), big(128).toByteArray())
        assertContentEquals(byteArrayOf(-128), big(-128).toByteArray())
    }

    @Test
    fun conversions() {
        // 2^32 + 65 keeps 65 in its low 32 bits, so every narrowing conversion gives 65, or 'A'
        // for toChar.
        val n = big(65 + (1L shl 32))
        assertEquals(65, big(65).byteValueExact().toInt())
        assertEquals(65, n.toByte().toInt())
        assertEquals(65, n.toShort().toInt())
        assertEquals(65, n.toInt())
        assertEquals(4294967361L, n.toLong())
        assertEquals(4294967361f, n.toFloat())
        assertEquals(4294967361.0, n.toDouble())
        assertEquals('A', n.toChar())
    }

    @Test
    fun comparisonAndEquality() {
        assertEquals(listOf(-1, 0, 1), listOf(big(-3), BigInteger.ZERO, big(3)).map { it.signum() })
        assertEquals(listOf(big(-2), big(1), big(5)), listOf(big(5), big(-2), big(1)).sorted())
        assertEquals(1, setOf(big(7), BigInteger("7"), big(7)).size)
        assertFalse(big(7) == big(8))
        // equals needs this type, so java.math.BigInteger.TEN does not count as equal.
        assertFalse(BigInteger.TEN.equals(java.math.BigInteger.TEN))
    }

    @Test
    fun badSignumOrTextThrows() {
        // Signum 0 with a nonzero magnitude is rejected, and so is any signum outside -1 to 1.
        assertFailsWith<NumberFormatException> { BigInteger(0, byteArrayOf(1)) }
        assertFailsWith<NumberFormatException> { BigInteger(2, byteArrayOf(1)) }
        assertFailsWith<NumberFormatException> { BigInteger("12a") }
        // The digit 2 is not valid in base 2.
        assertFailsWith<NumberFormatException> { BigInteger("2", 2) }
    }

    @Test
    fun divisionRules() {
        // -7 / 2 is -3.5, which rounds toward zero to -3.
        assertEquals(big(-3), big(-7).divide(big(2)))
        // mod stays nonnegative (-7 = -3 × 3 + 2), while remainder keeps the dividend's sign (-7 =
        // -2 × 3 - 1).
        assertEquals(big(2), big(-7).mod(big(3)))
        assertEquals(big(-1), big(-7).remainder(big(3)))
        assertFailsWith<ArithmeticException> { big(7).mod(BigInteger.ZERO) }
        assertFailsWith<ArithmeticException> { big(7).mod(big(-3)) }
        assertFailsWith<ArithmeticException> { big(7).divide(BigInteger.ZERO) }
        assertFailsWith<ArithmeticException> { big(7).remainder(BigInteger.ZERO) }
    }

    @Test
    fun bitRulesOnNegatives() {
        // In two's complement, -4 is ...11100 and 5 is 00101, so xor gives ...11001 = -7 and and
        // gives 00100 = 4.
        assertEquals(big(-7), big(-4).xor(big(5)))
        assertEquals(big(4), big(-4).and(big(5)))
        // The shift copies the sign bit, so -1 stays -1 and -7 >> 1 rounds down to -4.
        assertEquals(big(-1), big(-1).shiftRight(10))
        assertEquals(big(-4), big(-7).shiftRight(1))
        // A negative shift distance shifts left: 5 << 2 = 20.
        assertEquals(big(20), big(5).shiftRight(-2))
    }

    @Test
    fun byteValueExactThrowsWhereToByteTruncates() {
        assertFailsWith<ArithmeticException> { big(128).byteValueExact() }
        // A byte holds only -128 to 127, so both 128 and -129 throw.
        assertFailsWith<ArithmeticException> { big(-129).byteValueExact() }
        assertEquals(-128, big(128).toByte().toInt())
    }
}
