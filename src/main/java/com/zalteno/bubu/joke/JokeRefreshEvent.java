/*
 * Empty EventBus event; posting it makes JokeFragment reload its joke.
 */
package com.zalteno.bubu.joke;

import java.io.Serializable;

public class JokeRefreshEvent implements Serializable {
}
