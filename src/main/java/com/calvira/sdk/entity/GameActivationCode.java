/*
 * Declares an empty entity class with no fields, constructors or methods.
 */
package com.calvira.sdk.entity;

public class GameActivationCode {

}
