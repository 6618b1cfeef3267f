package com.dragonminez.common.stats;

import com.dragonminez.common.stats.character.Character;

/** Stand-in for the parent mod's player stats: here, the character. */
public final class StatsData {
    private final Character character;

    public StatsData(Character character) {
        this.character = character;
    }

    public Character getCharacter() {
        return character;
    }
}
