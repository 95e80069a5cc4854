// Stand-in for the game client host: posted when experience is gained in a skill.
package net.unethicalite.api.events;

import lombok.Value;
import net.runelite.api.Skill;

@Value
public class ExperienceGained {
    Skill skill;
}
