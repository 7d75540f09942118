-- Administration screens. A monitor's multiplicity is 36 classes (A-Z, 0-9) of two hex digits
-- each (AgentManager decodes it); the seeded monitor gets multiplicity 1 in class A.
UPDATE tm_monitor SET multiplicity = '01' || repeat('00', 35) WHERE agentno = 1 AND monitorid = 'MONITOR01';
