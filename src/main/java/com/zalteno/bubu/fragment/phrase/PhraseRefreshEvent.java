/*
 * Empty event; PhraseFragment subscribes to it and reloads its puzzle.
 */
package com.zalteno.bubu.fragment.phrase;

import java.io.Serializable;

public class PhraseRefreshEvent implements Serializable {
}
