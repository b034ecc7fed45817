package dev.duck.client;

import net.fabricmc.api.ModInitializer;

/**
 * Common-side entry point with nothing to set up.
 */
public final class DuckClientBootstrap implements ModInitializer
{

	@Override
	public void onInitialize()
	{
		// Client features are loaded in DuckClientMod
	}
}
