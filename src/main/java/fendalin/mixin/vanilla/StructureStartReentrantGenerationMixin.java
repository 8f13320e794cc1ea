package fendalin.mixin.vanilla;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureStart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * {@link StructureStart#generateStructure} iterates its component list, which may be modified
 * while generation is running. Iterating a snapshot instead avoids a
 * ConcurrentModificationException: components removed from the live list since the snapshot
 * are skipped, components added are not visited, and {@code remove()} acts on the live list.
 */
@Mixin(StructureStart.class)
public abstract class StructureStartReentrantGenerationMixin {

    @WrapOperation(method = "generateStructure", at = @At(value = "INVOKE", target = "Ljava/util/List;iterator()Ljava/util/Iterator;", remap = false))
    private Iterator<StructureComponent> fendalin$snapshotIterator(List<StructureComponent> components, Operation<Iterator<StructureComponent>> original) {
        // The snapshot is taken once for each iterator the method requests. Components added to
        // the live list after this point are never visited.
        final List<StructureComponent> snapshot = new ArrayList<>(components);
        return new Iterator<StructureComponent>() {
            private int index = 0;
            private StructureComponent current = null;

            @Override
            public boolean hasNext() {
                // contains scans the live list linearly on every check. An entry that was removed
                // and then re-added is still visited.
                while (index < snapshot.size() && !components.contains(snapshot.get(index))) {
                    index++; // skip components removed from the live list since the snapshot
                }
                return index < snapshot.size();
            }

            @Override
            public StructureComponent next() {
                // hasNext first moves past removed entries, so next never returns a component that
                // is no longer in the live list.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                current = snapshot.get(index++);
                return current;
            }

            @Override
            public void remove() {
                // remove is allowed at most once per next. A second call throws, as it does with
                // standard iterators.
                if (current == null) {
                    throw new IllegalStateException();
                }
                // This removes from the live list only. The snapshot keeps its entries, and the
                // index has already moved past this one.
                components.remove(current);
                current = null;
            }
        };
    }
}
