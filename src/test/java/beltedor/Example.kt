/*
 * Shows the big-number types at work: parses integers in bases 10 and 16, prints a sum, a product,
 * a modulus and a binary form, then multiplies and divides decimals.
 */
package beltedor

import beltedor.bigdecimal.BigDecimal
import beltedor.biginteger.BigInteger

fun main() {
    val a = BigInteger("123456789012345678901234567890")
    // Read as base 16, "ff" is 255.
    val b = BigInteger("ff", 16)
    println("a + b = " + a.add(b).toString(10))
    println("a * b = " + a.multiply(b).toString(10))
    println("a mod 97 = " + a.mod(BigInteger.valueOf(97)).toString(10))
    println("b in binary = " + b.toString(2))

    val price = BigDecimal("19.99")
    val quantity = BigDecimal(BigInteger.valueOf(3))
    println("price * 3 = " + price.multiply(quantity))
    // One over four ends after two digits, so divide gives 0.25 and does not throw.
    println("1 / 4 = " + BigDecimal.ONE.divide(BigDecimal("4")))
}
