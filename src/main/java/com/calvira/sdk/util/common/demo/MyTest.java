/*
 * Empty class whose declared fields TestUtils inspects through reflection.
 */
package com.calvira.sdk.util.common.demo;

public class MyTest {
}
