/*
 * Declares RouteExtras as an empty class with no fields or methods.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.router

class RouteExtras
