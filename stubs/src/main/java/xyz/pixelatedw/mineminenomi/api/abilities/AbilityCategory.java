// Stand-in for mineminenomi's ability categories.
package xyz.pixelatedw.mineminenomi.api.abilities;

public enum AbilityCategory { DEVIL_FRUITS, HAKI }
