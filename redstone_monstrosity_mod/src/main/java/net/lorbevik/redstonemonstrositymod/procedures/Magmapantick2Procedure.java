package net.lorbevik.redstonemonstrositymod.procedures;

import java.util.Map;

public class Magmapantick2Procedure {
	/**
	 * The second magma pan burns the same way as the first.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The second pan shares these rules, so changing the first pan changes both.
		MagmapanOnEntityTickUpdateProcedure.executeProcedure(dependencies);
	}
}
