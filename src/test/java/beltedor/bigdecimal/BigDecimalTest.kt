/*
 * Checks the decimal type through its public calls: building values from text, integers and
 * constants, then arithmetic, narrowing conversions, ordering and equality. equals counts scale
 * but compareTo does not, so "2.0" and "2.00" sort as equal yet both stay in a set. divide needs a
 * divisor that is not zero and a quotient that ends. byteValueExact rejects fractions and values
 * out of range, while toByte cuts them down.
 */
package beltedor.bigdecimal

import beltedor.biginteger.BigInteger
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse

class BigDecimalTest {

    private fun dec(text: String) = BigDecimal(text)

    @Test
    fun creates() {
        assertEquals("-12.50", dec("-12.50").toString())
        assertEquals("123456789012345678901", BigDecimal(BigInteger("123456789012345678901")).toString())
        assertEquals("-42", BigDecimal.valueOf(-42).toString())
        // The constants print with no fractional digits, so their scale is zero.
        assertEquals("0 1 10", listOf(BigDecimal.ZERO, BigDecimal.ONE, BigDecimal.TEN).joinToString(" "))
    }

    @Test
    fun arithmetic() {
        val a = dec("10.25")
        assertEquals(dec("12.75"), a.add(dec("2.5")))
        assertEquals(dec("7.75"), a.subtract(dec("2.5")))
        assertEquals(dec("25.625"), a.multiply(dec("2.5")))
        // 10.25 / 2.5 is exactly 4.1, and equals counts scale, so the quotient must also have one
        // fractional digit.
        assertEquals(dec("4.1"), a.divide(dec("2.5")))
        // The remainder takes the sign of the dividend: -10.25 = -4 × 2.5 - 0.25.
        assertEquals(dec("-0.25"), dec("-10.25").remainder(dec("2.5")))
    }

    @Test
    fun textAndConversions() {
        val n = dec("300.75")
        assertEquals(-7, dec("-7").byteValueExact().toInt())
        // 300.75 drops its fraction to 300, and toByte keeps the low eight bits: 300 - 256 = 44.
        assertEquals(44, n.toByte().toInt())
        assertEquals(300, n.toShort().toInt())
        assertEquals(300, n.toInt())
        assertEquals(300L, n.toLong())
        assertEquals(300.75f, n.toFloat())
        assertEquals(300.75, n.toDouble())
        // 65.9 drops to 65, which is the char code of 'A'.
        assertEquals('A', dec("65.9").toChar())
    }

    @Test
    fun comparisonAndEquality() {
        assertEquals(listOf(-1, 0, 1), listOf(dec("-0.1"), dec("0.00"), dec("0.1")).map { it.signum() })
        assertEquals(listOf(dec("-1"), dec("0.5"), dec("2")), listOf(dec("2"), dec("-1"), dec("0.5")).sorted())
        // 25 / 10 gives 2.5 with the same scale as "2.5", so the set keeps one element.
        assertEquals(1, setOf(dec("2.5"), BigDecimal.valueOf(25).divide(BigDecimal.TEN)).size)
        assertFalse(dec("2.5") == dec("2.6"))
        // The same text in java.math.BigDecimal is still not equal, because equals needs this
        // type.
        assertFalse(dec("2.0").equals(java.math.BigDecimal("2.0")))
    }

    @Test
    fun divideNeedsTerminatingQuotient() {
        assertEquals(dec("0.25"), BigDecimal.ONE.divide(dec("4")))
        assertFailsWith<ArithmeticException> { BigDecimal.ONE.divide(dec("3")) }
        assertFailsWith<ArithmeticException> { BigDecimal.ONE.divide(BigDecimal.ZERO) }
    }

    @Test
    fun byteValueExactThrowsWhereToByteTruncates() {
        assertFailsWith<ArithmeticException> { dec("1.5").byteValueExact() }
        assertFailsWith<ArithmeticException> { dec("128").byteValueExact() }
        assertEquals(1, dec("1.5").toByte().toInt())
        // 128 is over the byte maximum of 127 and wraps to -128.
        assertEquals(-128, dec("128").toByte().toInt())
    }

    @Test
    fun equalityCountsScale() {
        assertFalse(dec("2.0") == dec("2.00"))
        assertEquals(0, dec("2.0").compareTo(dec("2.00")))
        assertEquals(2, setOf(dec("2.0"), dec("2.00")).size)
    }
}
