package gg.normetro.hunter;

import app.birds.CheckSnareTask;
import app.birds.ResetSnareTask;
import app.birds.DropItemsTask;
import app.birds.LootSnareTask;
import app.birds.SetupBirdSnare;
import app.birds.TrapTracker;
import app.birds.ResetBoxTrapTask;
import app.birds.LootBoxTrapTask;
import app.birds.SetupBoxTrap;
import app.birds.KebbitHuntTask;
import app.birds.NetTrapCheckTask;
import app.birds.LootFailedTrapTask;
import app.birds.SetupNetTrapTask;
import app.birds.WalkToChangingNetTrapTask;
import app.birds.DismantlePitfallTrapTask;
import app.birds.DropPitfallItemsTask;
import app.birds.GetLogTask;
import app.birds.JumpPitfallTask;
import app.birds.SetPitfallTask;
import app.birds.TeaseAnimalTask;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.hunter.overlay.HunterInfoBox;

import javax.inject.Inject;

import lombok.Getter;

import net.runelite.api.Skill;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.ExperienceGained;

@PluginDescriptor(
        name = "Squire Hunter",
        enabledByDefault = false
)
public class SquireHunter extends SquirePlugin {
    @Getter
    private int experienceEvents = 0;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private TrapTracker trapTracker;

    @Inject
    private HunterInfoBox infoBox;

    @Inject
    private EventBus eventBus;

    private final Class<?>[] taskClasses = new Class<?>[]{
            NetTrapCheckTask.class,
            SetupNetTrapTask.class,
            LootFailedTrapTask.class,
            WalkToChangingNetTrapTask.class,
            SetupBirdSnare.class,
            LootSnareTask.class,
            ResetSnareTask.class,
            DropItemsTask.class,
            CheckSnareTask.class,
            SetupBoxTrap.class,
            ResetBoxTrapTask.class,
            LootBoxTrapTask.class,
            KebbitHuntTask.class,
            GetLogTask.class,
            SetPitfallTask.class,
            DropPitfallItemsTask.class,
            TeaseAnimalTask.class,
            JumpPitfallTask.class,
            DismantlePitfallTrapTask.class
    };

    @Subscribe
    public void onExperienceGained(ExperienceGained event) {
        if (event.getSkill() == Skill.HUNTER) {
            experienceEvents++;

        }
    }

    @Override
    protected void onStart() {
        experienceEvents = 0;

        overlayManager.add(infoBox);

        eventBus.register(trapTracker);
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);

        eventBus.unregister(trapTracker);
    }

    @Provides
    SquireHunterConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireHunterConfig.class);
    }

    @Override
    protected Class<?>[] tasks() {
        return taskClasses;
    }
}
