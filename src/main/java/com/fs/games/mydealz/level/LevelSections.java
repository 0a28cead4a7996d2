/*
 * Lists each level section kind with a factory that builds it and the inclusive x range in which
 * it may be placed. getLevelSectionsByX filters the constants by that range, and
 * getRandomLevelSection maps a random number onto the filtered array. The level can then call the
 * chosen constant's instancer with the level and the wtb value. Below x 500 only START_LEVEL
 * qualifies, above 500 only Section0 to Section7 qualify, and at exactly 500 all nine do, because
 * both bounds are inclusive.
 */
package com.fs.games.mydealz.level;

import com.fs.games.mydealz.level.sections.Section0;
import com.fs.games.mydealz.level.sections.Section1;
import com.fs.games.mydealz.level.sections.Section2;
import com.fs.games.mydealz.level.sections.Section3;
import com.fs.games.mydealz.level.sections.Section4;
import com.fs.games.mydealz.level.sections.Section5;
import com.fs.games.mydealz.level.sections.Section6;
import com.fs.games.mydealz.level.sections.Section7;
import com.fs.games.mydealz.level.sections.StartLevelSection;

import java.util.ArrayList;

public enum LevelSections {
	/**
	 * Chosen for any x up to 500, negative x included, since minX is the most negative float.
	 */
	START_LEVEL(new LevelSection.LevelSectionInstanceCreator(){
		@Override
		public LevelSection instance(Level level, float wtb) {
			return new StartLevelSection(level, wtb);
		}
	}, -Float.MAX_VALUE, 500f),
	Section0(new LevelSection.LevelSectionInstanceCreator() {
		@Override
		public LevelSection instance(Level level, float wtb) {
			return new Section0(level, wtb);
		}
	}, 500, Float.MAX_VALUE),
	Section1(new LevelSection.LevelSectionInstanceCreator() {
		@Override
		public LevelSection instance(Level level, float wtb) {
			return new Section1(level, wtb);
		}
	}, 500, Float.MAX_VALUE),
	Section2(new LevelSection.LevelSectionInstanceCreator() {
		@Override
		public LevelSection instance(Level level, float wtb) {
			return new Section2(level, wtb);
		}
	}, 500, Float.MAX_VALUE),
	Section3(new LevelSection.LevelSectionInstanceCreator() {
		@Override
		public LevelSection instance(Level level, float wtb) {
			return new Section3(level, wtb);
		}
	}, 500, Float.MAX_VALUE),
	Section4(new LevelSection.LevelSectionInstanceCreator() {
		@Override
		public LevelSection instance(Level level, float wtb) {
			return new Section4(level, wtb);
		}
	}, 500, Float.MAX_VALUE),
	Section5(new LevelSection.LevelSectionInstanceCreator() {
		@Override
		public LevelSection instance(Level level, float wtb) {
			return new Section5(level, wtb);
		}
	}, 500, Float.MAX_VALUE),
	Section6(new LevelSection.LevelSectionInstanceCreator() {
		@Override
		public LevelSection instance(Level level, float wtb) {
			return new Section6(level, wtb);
		}
	}, 500, Float.MAX_VALUE),
	Section7(new LevelSection.LevelSectionInstanceCreator() {
		@Override
		public LevelSection instance(Level level, float wtb) {
			return new Section7(level, wtb);
		}
	}, 500, Float.MAX_VALUE);
	
	/**
	 * Builds a fresh section instance for a level each time it is called.
	 */
	public LevelSection.LevelSectionInstanceCreator instancer;
	/**
	 * Inclusive bounds checked by getLevelSectionsByX; the Section constants all share 500 to
	 * Float.MAX_VALUE, so past 500 each is equally likely.
	 */
	public float minX, maxX;
	
	LevelSections(LevelSection.LevelSectionInstanceCreator instancer, float minX, float maxX) {
		this.instancer = instancer;
		this.minX = minX;
		this.maxX = maxX;
	}
	
	/**
	 * Expects randomNumber between 0 and 1 and at least one section matching x. Example with the
	 * eight Section constants at x 1000: 0.3 scales to 2.4, ceil gives 3, minus 1 gives index 2,
	 * which is Section2; a value of 1.0 gives index 7.
	 */
	public static LevelSections getRandomLevelSection(float x, float randomNumber) {
		LevelSections[] possibleSections = getLevelSectionsByX(x);
		
		float scaledNumber = randomNumber * possibleSections.length;
		int index = (int) (Math.ceil(scaledNumber) - 1);
		// A randomNumber of exactly 0 makes ceil(0) - 1 equal -1, so it is clamped to the first
		// entry.
		if(index < 0)
			index = 0;
		
		return possibleSections[index];
	}
	
	/**
	 * Keeps enum declaration order, which fixes which section each index in getRandomLevelSection
	 * maps to.
	 */
	public static LevelSections[] getLevelSectionsByX(float x) {
		LevelSections[] allSections = LevelSections.values();
		
		ArrayList<LevelSections> sections = new ArrayList<LevelSections>();
		
		for(int i = 0; i < allSections.length; i ++) {
			LevelSections section = allSections[i];

			if(section.minX <= x && section.maxX >= x)
				sections.add(section);
		}
		
		return sections.toArray(new LevelSections[sections.size()]);
	}
}
