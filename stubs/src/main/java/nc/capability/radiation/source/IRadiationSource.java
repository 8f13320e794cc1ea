// Stand-in for NuclearCraft's IRadiationSource: only the members FendaLin uses.
package nc.capability.radiation.source;

public interface IRadiationSource {
}
