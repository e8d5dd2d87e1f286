package com.dormevan.base.lifecycle

/**
 * Each CurrentActivityProvider instance has the capability to retrieve the currently resumed Activity instance.
 */
public interface CurrentActivityProvider
