// Stand-in for mineminenomi's AbilityCore: an ability's category.
package xyz.pixelatedw.mineminenomi.api.abilities;

public record AbilityCore(AbilityCategory getCategory) {}
