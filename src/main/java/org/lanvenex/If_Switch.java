/*
 * Maps a weather and temperature pair to a season name, returning "UNRECOGNISED" for any pair not
 * listed.
 */
package org.lanvenex;

/**
 * Tells the season from the weather and the temperature.
 */
public class If_Switch {
	private final String weather;
	private final String temperature;

	public If_Switch(String weather, String temperature) {
		this.weather = weather;
		this.temperature = temperature;
	}

	public String returnSeason() {
		// A switch on a String compares with equals, so the match is case-sensitive and a null
		// weather throws NullPointerException.
		switch (weather) {
		case "SNOWY":
			if (temperature.equals("COLD")) {
				return "WINTER";
			}
			if (temperature.equals("WARM")) {
				return "SPRING";
			}
			break;
		case "SUNNY":
			if (temperature.equals("WARM")) {
				return "SPRING";
			}
			if (temperature.equals("HOT")) {
				return "SUMMER";
			}
			break;
		case "RAINY":
			if (temperature.equals("WARM")) {
				return "AUTUMN";
			}
			break;
		default:
			break;
		}
		// Reached by every unmatched pair, for example RAINY with COLD.
		return "UNRECOGNISED";
	}
}
