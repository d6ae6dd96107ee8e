// Stand-in of the Bukkit API.
package org.bukkit.util;

import java.util.Locale;

public class Vector {
	public final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		// Bukkit's Vector joins full values with commas.
		return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
	}
}
