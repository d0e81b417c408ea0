/*
 * Declares an empty class with no members or behavior.
 */
package com.calbedor.oliveipn

class Test
