// Stand-in for Brigadier (com.mojang.brigadier): own minimal implementation of the called API.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
