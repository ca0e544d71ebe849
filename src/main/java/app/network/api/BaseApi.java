/*
 * Empty interface with no endpoints of its own.
 */
package app.network.api;

public interface BaseApi {
}
