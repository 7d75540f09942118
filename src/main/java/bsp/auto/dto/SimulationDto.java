/*
 * Bundles a simulation demand, a network execution-time record and a network result into one
 * object, each created empty at construction.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class SimulationDto extends AbstractDto {
	/**
	 * All three fields start non-null, but setters accept null and replace them.
	 */
	private SimulateDemandDto simulateDemandDto = new SimulateDemandDto();
	private NetworkExecuteTimeInfoDto networkExecuteTimeInfoDto = new NetworkExecuteTimeInfoDto();
	private NetworkResultDto networkResultDto = new NetworkResultDto();

	/**
	 * Always returns null and builds no instance, so callers must check for null.
	 */
	public AbstractDto getInstance() {
		return null;
	}

	public SimulateDemandDto getSimulateDemandDto() {
		return simulateDemandDto;
	}

	public void setSimulateDemandDto(final SimulateDemandDto simulateDemandDto) {
		this.simulateDemandDto = simulateDemandDto;
	}

	public NetworkExecuteTimeInfoDto getNetworkExecuteTimeInfoDto() {
		return networkExecuteTimeInfoDto;
	}

	public void setNetworkExecuteTimeInfoDto(final NetworkExecuteTimeInfoDto networkExecuteTimeInfoDto) {
		this.networkExecuteTimeInfoDto = networkExecuteTimeInfoDto;
	}

	public NetworkResultDto getNetworkResultDto() {
		return networkResultDto;
	}

	public void setNetworkResultDto(final NetworkResultDto networkResultDto) {
		this.networkResultDto = networkResultDto;
	}
}
