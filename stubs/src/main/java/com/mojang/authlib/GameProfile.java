// Stand-in (stubs/) for Mojang's authlib: a player's profile.
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {

	// Written by reflection (ChangeName); not final, as Java 17 refuses to write a final field.
	private UUID id;
	private String name;
	private final PropertyMap properties = new PropertyMap();

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public PropertyMap getProperties() {
		return properties;
	}
}
