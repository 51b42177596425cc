/*
 * Declares a type with no fields, methods or supertypes of its own.
 */
package com.selvovik.co.bean;

public class IncomeBusinessPlace {
}
