// Stand-in for Brigadier's dispatcher: the root of the command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class CommandDispatcher extends ArgumentBuilder {
	public CommandDispatcher() { super(null, null); }
	public void register(ArgumentBuilder command) { then(command); }
}
