package com.pelvatix.library_core.manager.car;

/**
 * Vehicle information of in-car cameras; the app calls none of it yet.
 */
public interface ICarManger {
}
