/*
 * Shared static state: images filled by LoadingScreen, the world size, the mode flag, the player's
 * skin name and the pool of computer worm names that GameScreen shuffles each round.
 */
package com.pelvavik.snakeworm;

import com.game.framework.Image;

import java.util.ArrayList;

public class Res {	
	
	public static Image backgroundImage;
	
	public static Image panelImage;
	public static Image buttonImage;
	public static Image smallOverlay;
	public static Image mediumOverlay;
	public static Image largeOverlay;
	public static Image exlargeOverlay;
	public static Image resultBanner;
	public static Image resultBannerTimed;
	public static Image leftButtonImage;
	public static Image rightButtonImage;
	public static Image centerImage;
	public static Image centerOverlay;
	public static Image hudImage;
	public static Image gameOverImage;
	public static Image titleImage;
	public static Image helpImage;
	public static Image shadowImage;
	public static Image iconImage;
	public static Image highlightImage;
	public static Image arrowImage;
	public static Image loadingImage;
	public static Image timedLine1Image;
	public static Image timedLine2Image;
	public static Image timedLine3Image;
	
	/**
	 * World size in pixels. GameScreen derives its pellet spawn ranges from these values.
	 */
	public static int worldWidth = 2800;
	public static int worldHeight = 3000;
	
	/**
	 * Eight pellet images: ordinary pellets use 0..5, and pellets from dead worms use 1, 2, 6 and
	 * 7.
	 */
	public static Image[] pelletImages = new Image[8];
	/**
	 * One slot per skin in each size array. A segment's imageIndex picks the same skin from all
	 * four arrays.
	 */
	public static Image[] smallSegmentImages = new Image[24];
	public static Image[] mediumSegmentImages = new Image[24];
	public static Image[] largeSegmentImages = new Image[24];
	public static Image[] exlargeSegmentImages = new Image[24];
	/**
	 * Rebuilt and shuffled from playerNames in every GameScreen.initGame.
	 */
	public static ArrayList<String> shuffledNames;
	
	/**
	 * Replaces the player's worm name at the start of each round.
	 */
	public static String skinName = "";	
	
	/**
	 * Selects timed or endless rules, and whether the saved high score is read and written under
	 * highestime or highest.
	 */
	public static boolean timedMode = true;
	
	/**
	 * Name pool for computer worms. GameScreen reads up to index 77 of its shuffled copy, so the
	 * pool needs at least 78 entries.
	 */
	public static String[] playerNames = {	
		"Die Die Die",        		"BLUE FERN",              	"Bingoo",             	  "ketty",               	   "rtyyy",
		"Myanmar",             		"Thai",               		 "zzzzzz",             	   "ppppppppp",          	"doctor strange",   
		"   AFC",              "BALIKPAPAN",           	"kontol gede",        "ArmorySupercarRental", 		 "_Cubed",
		"Straight Edge",       "dammmmmmnnn",          "Zero Bytez",         "big worm",            		  "taz",              
		"Duck luck",        		"Dat Boi",           	"MoonPetals",        "Ssssssss",            "K@PI@NG",		            
		"Red Comet",       		"MINIsnake.io",         "Slither-io",         "ZoomZoomX",           		   "oos",              
		"Hatuk Kau",              "kk",                 "mightyNoodle",      "Sweetieeee",           		 "Cutiee",        
		"LIU",              	"hehehaha",           "Avengersss",         "snakeiooo",           		 "gamerr",        
		"",               			"",                   		 "",              	 "",            		         "",          
			"Juggernaut",              "Firsttry",                 "captaiAm",              "Avengers",           		   "Ip Man",          
		"MON!",					"yourSOULareMINE",	   "HAMbA ALLAH",			"FBI ITU KEREN BANCE",	"oooo",      
		 "Arturo",         		 "NarutO",		            "ajikkkk",	   "R.Vine_Storm",	 "Sangatlah Keren",    
		 "cool",            		"ss",               "0=[]::Best::>||SJ",         "catdog",           	"huj",          
		  "Rebound",           		"lexx",        			   "Retrobug",        			   	 "girllllll",      "gal",        
		  "kwebbelkop",        		 "jelly",                    "Wamp",          "Weez",           "gaming",       
			"n",     		 "pro undefeated",                   "Beast",        	          "Olo' Olo' Je'ne'",    	"", 
		 "noobHacker"
	};
	
	public static int defaultLevel = 1;	
}
