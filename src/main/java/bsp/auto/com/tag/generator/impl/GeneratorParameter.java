/*
 * Declares an empty public class that has no fields or methods.
 */
package bsp.auto.com.tag.generator.impl;

public class GeneratorParameter{
}
