package com.zalteno.bubu.synemex;

/**
 * State of one flip-card round. The adapter holds it; nothing reads it yet.
 */
public class GameData {
}
