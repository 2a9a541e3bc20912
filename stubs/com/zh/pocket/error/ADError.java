// Stand-in for the ad SDK's error, which the game's real build supplies.
package com.zh.pocket.error;

public class ADError {
}
