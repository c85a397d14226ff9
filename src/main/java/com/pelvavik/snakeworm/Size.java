package com.pelvavik.snakeworm;

/**
 * A worm's size tier, which picks the segment images it draws with.
 */
public enum Size {
	small, medium, large, exlarge
}
