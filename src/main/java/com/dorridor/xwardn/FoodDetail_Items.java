/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dorridor.xwardn;

public class FoodDetail_Items {
}
