/*
 * Fabric client entry point; it starts the shared DuckClient by calling initialize.
 */
package dev.duck.client;

import net.fabricmc.api.ClientModInitializer;

public final class DuckClientMod implements ClientModInitializer
{

	@Override
	public void onInitializeClient()
	{
		DuckClient.getInstance().initialize();
	}
}
