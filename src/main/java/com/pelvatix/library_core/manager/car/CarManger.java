/*
 * Implements the empty ICarManger interface, so the class has no members.
 */
package com.pelvatix.library_core.manager.car;

public class CarManger implements ICarManger {
}
